/*
 * Posted work that updates RePackActivity's empty state first and then dismisses its dialog.
 */
package cn.brareno.shengdiandashi;

class RefreshRunnable implements Runnable {
    final RePackActivity owner;

    RefreshRunnable(RePackActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        owner.updateEmptyState();
        owner.dismissDialog();
    }
}
