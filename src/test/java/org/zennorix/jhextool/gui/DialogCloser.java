package org.zennorix.jhextool.gui;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Clicks a button on the event thread and closes the modal option dialog that the click opens,
 * so that the click returns; keeps the dialog's title and message.
 */
public class DialogCloser extends Thread {

	public static DialogCloser click(final AbstractButton button) throws Exception {
		DialogCloser closer = new DialogCloser();
		closer.setDaemon(true);
		closer.start();
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				button.doClick();
			}
		});
		closer.done = true;
		closer.join();
		return closer;
	}

	@Override
	public void run() {
		while (!done) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					final JDialog dialog = (JDialog) w;
					title = dialog.getTitle();
					message = ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage();
					// Disposed on the event thread, which runs it inside the dialog's modal loop.
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							dialog.dispose();
						}
					});
					return;
				}
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/**
	 * @return The dialog's message, or null when the click opened none.
	 */
	public Object message() {
		return message;
	}

	public String title() {
		return title;
	}

	private volatile boolean done;
	private String title;
	private Object message;
}
