package cn.brareno.shengdiandashi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.brareno.shengdiandashi.service.CoreService;

/**
 * The start: shows the power mode screen and starts the core service.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, CoreService.class));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new PowerModeFragment()).commit();
        }
    }
}
