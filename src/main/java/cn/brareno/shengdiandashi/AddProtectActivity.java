package cn.brareno.shengdiandashi;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.brareno.shengdiandashi.util.AppInfo;
import cn.brareno.shengdiandashi.util.SystemUtils;

import com.duolw.sd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the installed user apps that are not protected; picking one protects it and goes back to
 * the protect list.
 */
public class AddProtectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private final Uri protectUri = Uri.parse("content://cn.brareno.shengdiandashi.provider.protectprovider/packagename");
    private final List<AppInfo> apps = new ArrayList<AppInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_protect);
        List<String> labels = new ArrayList<String>();
        List<AppInfo> installed = SystemUtils.getInstalledUserApps(context);
        if (installed != null) {
            for (AppInfo app : installed) {
                if (!isProtected(app.getPackageName())) {
                    apps.add(app);
                    labels.add(app.getLabel());
                }
            }
        }
        ListView list = (ListView) findViewById(R.id.addlist);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(this);
    }

    private boolean isProtected(String packageName) {
        Cursor cursor = getContentResolver().query(protectUri, new String[] {"_id"}, "PackageName=?",
                new String[] {packageName}, null);
        boolean result = cursor.moveToNext();
        cursor.close();
        return result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContentValues values = new ContentValues();
        values.put("PackageName", apps.get(position).getPackageName());
        getContentResolver().insert(protectUri, values);
        startActivity(new Intent(context, ProtectListActivity.class));
        finish();
    }
}
