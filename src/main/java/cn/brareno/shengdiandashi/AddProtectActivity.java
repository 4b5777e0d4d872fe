/*
 * Builds a list of installed user apps that are missing from the protect provider and shows their
 * labels. A tap inserts the chosen package into that provider, then opens ProtectListActivity and
 * closes this screen. The apps and labels lists are filled in the same loop, so one list position
 * indexes both.
 */
package cn.brareno.shengdiandashi;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.brareno.shengdiandashi.core.BatteryOptimizer;
import cn.brareno.shengdiandashi.util.AppInfo;
import cn.brareno.shengdiandashi.util.SystemUtils;

import com.duolw.sd.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Lists the installed user apps that are not protected; picking one protects it and goes back to
 * the protect list.
 */
public class AddProtectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Same provider address that BatteryOptimizer queries for protected packages, so a package
     * inserted here is left out of its freeze and drain lists on their next read.
     */
    private final Uri protectUri = Uri.parse("content://cn.brareno.shengdiandashi.provider.protectprovider/packagename");
    private final List<AppInfo> apps = new ArrayList<AppInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_protect);
        List<String> labels = new ArrayList<String>();
        Set<String> protectedPackages = BatteryOptimizer.getProtectedPackages(context);
        List<AppInfo> installed = SystemUtils.getInstalledUserApps(context);
        // A null result leaves both lists empty, and the screen shows no rows.
        if (installed != null) {
            for (AppInfo app : installed) {
                if (!protectedPackages.contains(app.getPackageName())) {
                    apps.add(app);
                    labels.add(app.getLabel());
                }
            }
        }
        ListView list = (ListView) findViewById(R.id.addlist);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContentValues values = new ContentValues();
        // The position comes from the adapter built on labels, which stays in step with apps, so
        // row 3 is apps.get(3).
        values.put("PackageName", apps.get(position).getPackageName());
        getContentResolver().insert(protectUri, values);
        startActivity(new Intent(context, ProtectListActivity.class));
        finish();
    }
}
