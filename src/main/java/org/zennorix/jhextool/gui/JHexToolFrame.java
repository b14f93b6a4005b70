/*
 * Builds the main window from a File/Help menu bar and a tabbed pane holding the padding and
 * dumping panels, and keeps the one chosen file that both panels read through getFile. That file
 * comes either from the first command-line argument, if the path exists, or from the Open dialog.
 * The Open dialog also remembers the chosen file's directory as the starting point for the next
 * dialog. The panels are built as field initializers with this frame as their root, so they
 * already exist when the constructor adds them to the tabs.
 */
package org.zennorix.jhextool.gui;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.zennorix.jhextool.gui.panel.DumpPanel;
import org.zennorix.jhextool.gui.panel.PadPanel;
import org.zennorix.jhextool.util.NoFileOpenedException;

public class JHexToolFrame extends JFrame {

	public static final String APP_NAME = "JHexTool";
	public static final String APP_VERSION = "2.0";

	public class OpenAction implements ActionListener {

		public OpenAction(Component parent) {
			this.parent = parent;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// lastDir starts as null, and in that case JFileChooser opens at the user's default
			// directory.
			JFileChooser openDialog = new JFileChooser(lastDir);
			int choice = openDialog.showOpenDialog(parent);
			// Cancelling or closing the dialog leaves both the previous file and lastDir
			// unchanged.
			if (choice == JFileChooser.APPROVE_OPTION) {
				File f = openDialog.getSelectedFile();
				lastDir = f.getParent();
				file = f;
			}
		}

		private final Component parent;
	}

	public class ExitAction implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			System.exit(0);
		}
	}

	public class AboutAction implements ActionListener {

		public AboutAction(Component parent) {
			this.parent = parent;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The version label and the link are stacked in a two-row grid that serves as the
			// dialog's message component.
			JPanel aboutPanel = new JPanel();
			aboutPanel.setLayout(new GridLayout(2, 1));
			aboutPanel.add(new JLabel("Version " + APP_VERSION));
			aboutPanel
					.add(new JHyperLink("mailto:author@mail.example", "author@mail.example"));

			JOptionPane.showMessageDialog(parent, aboutPanel,
					"About " + APP_NAME, JOptionPane.INFORMATION_MESSAGE);
		}

		private final Component parent;
	}

	public JHexToolFrame(String[] args) {
		super(APP_NAME);

		openItem.addActionListener(new OpenAction(this));
		exitItem.addActionListener(new ExitAction());
		aboutItem.addActionListener(new AboutAction(this));

		fileMenu.add(openItem);
		fileMenu.addSeparator();
		fileMenu.add(exitItem);
		helpMenu.add(aboutItem);

		menuBar.add(fileMenu);
		menuBar.add(helpMenu);

		setJMenuBar(menuBar);

		tabPane.add(padPanel, "Padder");
		tabPane.add(dumpPanel, "Dumper");

		add(tabPane);

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setResizable(false);
		// pack sizes the frame to the preferred size of the menu bar and tabs, and with resizing
		// turned off that size stays fixed.
		pack();

		// Only the first argument is used. A path that does not exist is reported on standard
		// error and leaves no file selected, so either panel's button shows "No file opened."
		// until one is chosen.
		if (args != null && args.length > 0) {
			File f = new File(args[0]);
			if (f.exists())
				file = f;
			else
				System.err.println("File not found: " + f);
		}
	}

	/**
	 * Callers rely on this exception instead of checking for null, and both panel actions catch it
	 * to show a warning.
	 */
	public File getFile() throws NoFileOpenedException {
		if (file == null) {
			throw new NoFileOpenedException();
		}
		return file;
	}

	/**
	 * Opens the window; an optional first argument preselects the file.
	 */
	public static void main(String[] args) {
		new JHexToolFrame(args).setVisible(true);
	}

	protected final JMenuBar menuBar = new JMenuBar();
	protected final JMenu fileMenu = new JMenu("File");
	protected final JMenu helpMenu = new JMenu("Help");
	protected final JMenuItem openItem = new JMenuItem("Open");
	protected final JMenuItem exitItem = new JMenuItem("Exit");
	protected final JMenuItem aboutItem = new JMenuItem("About");

	protected final JTabbedPane tabPane = new JTabbedPane();
	protected final PadPanel padPanel = new PadPanel(this);
	protected final DumpPanel dumpPanel = new DumpPanel(this);

	/**
	 * Shared selection, null until a file is opened or given on the command line.
	 */
	private File file;
	private String lastDir;
}
