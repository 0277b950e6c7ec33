/*
 * getUid is the entry point. It returns the stored id or, when the file is missing, unreadable or
 * blank, makes and stores a new one. Every method locks on the class, so two threads cannot each
 * create a different id.
 */
package com.jm.jy.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A random id made once per install and kept in the app's files dir; sent as machineCode.
 */
public class GetDeviceId {

    private static final String FILE_NAME = "device_id";

    public static synchronized String readDeviceID(Context context) {
        try (BufferedReader reader = new BufferedReader(new FileReader(new File(context.getFilesDir(), FILE_NAME)))) {
            String id = reader.readLine();
            // Only the first line counts, and it is trimmed; an empty file also reads as an empty
            // string.
            return id == null ? "" : id.trim();
        } catch (IOException e) {
            return "";
        }
    }

    public static synchronized void saveDeviceID(String id, Context context) {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), FILE_NAME))) {
            out.write(id.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized String getDeviceId(Context context) {
        // A UUID string is 36 characters; without its four dashes it becomes 32 hex digits.
        String id = UUID.randomUUID().toString().replace("-", "");
        saveDeviceID(id, context);
        return id;
    }

    public static synchronized String getUid(Context context) {
        String id = readDeviceID(context);
        return TextUtils.isEmpty(id) ? getDeviceId(context) : id;
    }
}
