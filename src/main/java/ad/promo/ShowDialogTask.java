/*
 * Runnable that, once the handler runs it, shows the owner's dialog.
 */
package ad.promo;

class ShowDialogTask implements Runnable {

    final DialogController owner;

    ShowDialogTask(DialogController dc) {
        owner = dc;
    }

    @Override
    public void run() {
        owner.showDialog();
    }

}
