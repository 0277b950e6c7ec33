/*
 * Carries one event through EventBus: an int code chosen from the constants below plus any number
 * of payload objects. Sender and receiver agree on what the payload holds for each code.
 */
package com.jm.jy.config;

/**
 * EventBus message: a code from the constants below and its payload.
 */
public class MessageEvent {

    /**
     * The codes are distinct plain ints from 1 to 17. The constructor accepts any int, so nothing
     * ties an event's id to this list.
     */
    public static final int LOGIN_SUCCESS = 1;
    public static final int REFRESH_USER_INFO = 2;
    public static final int REFRESH_USER_INFO_AGAIN = 3;
    public static final int UPDATE_LOCATION = 4;
    public static final int REQUEST_LOCATION = 5;
    public static final int SELECT_QU = 6;
    public static final int MAIN_TURN = 7;
    public static final int RETURN_BEFORE_MAIN_PAGE = 8;
    public static final int REFRESH_SORT_DATA = 9;
    public static final int SEARCH_KEYWORD = 10;
    public static final int REFRESH_HISTORY = 11;
    public static final int RECEIVE_COUPON = 12;
    public static final int PAY_SUCCESS = 13;
    public static final int REFRESH_ORDER = 14;
    public static final int EDIT_COLLECT = 15;
    public static final int DELETE_COLLECT = 16;
    public static final int DOWNLOAD_FAILED = 17;

    /**
     * id and message are set once in the constructor and never changed by this class.
     */
    private int id;
    private Object[] message;

    /**
     * Called with no payload, as in new MessageEvent(LOGIN_SUCCESS), message becomes an empty
     * array, not null. A single bare null argument is taken as the array itself, which leaves
     * message null.
     */
    public MessageEvent(int id, Object... message) {
        this.id = id;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored array itself. A receiver that writes into it changes what other receivers
     * of the same event see.
     */
    public Object[] getMessage() {
        return message;
    }
}
