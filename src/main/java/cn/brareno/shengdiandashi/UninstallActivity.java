package cn.brareno.shengdiandashi;

/**
 * Started by an Intent; nothing is called on it.
 */
public class UninstallActivity extends BaseActivity {
}
