/*
 * Fills the form from a PowerModeBean extra when one is given, and on save turns the fields back
 * into provider columns. Brightness -25 checks autoLight. Screen time is shown in seconds but
 * stored in milliseconds. The six switch checkboxes map by index to six columns stored as 1 or 0.
 * A mode from the extra is updated by its id; without the extra, a new row is inserted.
 */
package cn.brareno.shengdiandashi;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;

import cn.brareno.shengdiandashi.util.PowerModeBean;

import com.duolw.sd.R;

/**
 * Edits the mode passed as the "PowerModeBean" extra, or a new mode when there is none. Save
 * writes it to the mode provider and closes the form.
 */
public class ModeEditActivity extends BaseActivity implements View.OnClickListener {

    private final Uri modeUri = Uri.parse("content://cn.brareno.shengdiandashi.provider.modeprovider/id");
    private PowerModeBean bean;
    private EditText nameEdit;
    private EditText detailEdit;
    private CheckBox autoLight;
    private SeekBar lightBar;
    private EditText screenEdit;
    /**
     * Order matters: index i pairs with the i-th bean value read in onCreate and the i-th column
     * written in onClick.
     */
    private final int[] switchIds = {R.id.gprscheck, R.id.wificheck, R.id.bluetoothcheck, R.id.synccheck,
            R.id.mutecheck, R.id.vibratorcheck};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode_edit);
        nameEdit = (EditText) findViewById(R.id.modename);
        detailEdit = (EditText) findViewById(R.id.modedetailedit);
        autoLight = (CheckBox) findViewById(R.id.autolight);
        lightBar = (SeekBar) findViewById(R.id.lightbar);
        screenEdit = (EditText) findViewById(R.id.screentime);
        findViewById(R.id.save).setOnClickListener(this);
        bean = (PowerModeBean) getIntent().getSerializableExtra("PowerModeBean");
        if (bean != null) {
            nameEdit.setText(bean.name);
            detailEdit.setText(bean.detail);
            autoLight.setChecked(bean.bright == -25);
            // -25 does not fit the bar, so the bar starts at 0 while automatic brightness is
            // checked.
            lightBar.setProgress(bean.bright == -25 ? 0 : bean.bright);
            // Stored milliseconds become whole seconds by integer division; for example, 45000
            // shows as 45 and 1500 as 1.
            screenEdit.setText(String.valueOf(bean.screen / 1000));
            int[] switches = {bean.gprs, bean.wifi, bean.bluetooth, bean.syncAuto, bean.mute, bean.vibrator};
            for (int i = 0; i < switchIds.length; i++) {
                ((CheckBox) findViewById(switchIds[i])).setChecked(switches[i] == 1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        ContentValues values = new ContentValues();
        values.put("ModeName", nameEdit.getText().toString());
        values.put("ModeDetail", detailEdit.getText().toString());
        values.put("bright", autoLight.isChecked() ? -25 : lightBar.getProgress());
        // Kept when the field is empty or not a whole number, since the catch leaves it unchanged.
        int seconds = 30;
        try {
            seconds = Integer.parseInt(screenEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Seconds go back to milliseconds, so 45 becomes 45000; with no valid entry, 30000 is
        // stored.
        values.put("screen", seconds * 1000);
        // Same order as switchIds. The names are the provider's column names as they stand.
        String[] columns = {"gprs", "WiFi", "blutooth", "syncAuto", "mute", "vibrator"};
        for (int i = 0; i < switchIds.length; i++) {
            values.put(columns[i], ((CheckBox) findViewById(switchIds[i])).isChecked() ? 1 : 0);
        }
        // A mode opened from the extra updates its own row, matched by id; otherwise the values
        // become a new row.
        if (bean != null) {
            getContentResolver().update(modeUri, values, "id=?", new String[] {String.valueOf(bean.id)});
        } else {
            getContentResolver().insert(modeUri, values);
        }
        // The form closes after either write, without checking the result.
        finish();
    }
}
