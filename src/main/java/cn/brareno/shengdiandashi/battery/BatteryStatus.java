/*
 * Plain reading holder. BatteryStatusManager.updateStatus reads source and charging to decide
 * whether a reading replaces the held one or only changes its flag.
 */
package cn.brareno.shengdiandashi.battery;

/**
 * One battery reading. Source 2 comes from ACTION_BATTERY_CHANGED, source 1 from plug events.
 */
public class BatteryStatus {
    public int status;
    public int health;
    public boolean present;
    public int level;
    public int scale;
    public int iconSmall;
    public int plugged;
    public int voltage;
    public int temperature;
    public String technology;
    public int source;
    public boolean charging;
}
