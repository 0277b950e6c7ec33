package com.jm.jy.bean;

/**
 * The logged-in user, parsed from the login "data"; an empty session id means logged out.
 */
public class UserData {
    private static UserData instance;

    private int id;
    private String sessionId;

    public static synchronized UserData getInstance() {
        if (instance == null) {
            instance = new UserData();
        }
        return instance;
    }

    public void save(UserData user) {
        if (user == null) {
            clear();
            return;
        }
        this.id = user.id;
        this.sessionId = user.sessionId;
    }

    public void clear() {
        this.id = 0;
        this.sessionId = null;
    }

    public int getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }
}
