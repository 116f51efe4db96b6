package com.lannoro.tools.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Opens a screen by class name, so a module can open another module's screen without depending on it. */
public class ClassTools {

    public static void startActivity(Context context, String className) {
        try {
            Intent intent = new Intent(context, Class.forName(className));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
