/*
 * Entry screen. It starts CoreService every time it is created and places PowerModeFragment as the
 * whole content. Its options menu items each carry an intent that opens another screen.
 */
package cn.brareno.shengdiandashi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;

import cn.brareno.shengdiandashi.service.CoreService;

import com.duolw.sd.R;

/**
 * The start: shows the power mode screen and starts the core service. Its menu opens the
 * optimize screen, the protect list and the recycle bin.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, CoreService.class));
        // On a recreate the fragment manager restores the fragment by itself, so adding it again
        // would put a second copy on screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new PowerModeFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each item carries its intent, so with no onOptionsItemSelected here, choosing the item
        // starts that screen.
        menu.add(Menu.NONE, 1, 0, R.string.menu_optimum).setIntent(new Intent(this, OptimumActivity.class));
        menu.add(Menu.NONE, 2, 1, R.string.menu_protect).setIntent(new Intent(this, ProtectListActivity.class));
        menu.add(Menu.NONE, 3, 2, R.string.menu_recycle).setIntent(new Intent(this, RePackActivity.class));
        return super.onCreateOptionsMenu(menu);
    }
}
