/*
 * Subclasses read context and activity, which stay null until super.onCreate runs here, so every
 * subclass must call super.onCreate first.
 */
package cn.brareno.shengdiandashi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Sets context and activity before a subclass uses them.
 */
public class BaseActivity extends Activity {

    protected Context context;
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
    }
}
