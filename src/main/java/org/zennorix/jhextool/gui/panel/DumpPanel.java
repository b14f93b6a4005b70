/*
 * Provides the dumper tab, a grid of fields for bytes per line, offset shift, start index and
 * length. Its button action parses those fields and passes them, together with the frame's current
 * file, to Dumper.dump. Bytes per line is always read as decimal, while each of the other three is
 * parsed in the radix picked in the combo box beside it. A missing file, unparsable numbers and
 * I/O failures are each shown in a message dialog instead of propagating.
 */
package org.zennorix.jhextool.gui.panel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.zennorix.jhextool.gui.JBaseComboBox;
import org.zennorix.jhextool.gui.JHexToolFrame;
import org.zennorix.jhextool.logic.Dumper;
import org.zennorix.jhextool.util.NoFileOpenedException;

public class DumpPanel extends JPanel {

	public class DumpAction implements ActionListener {

		public DumpAction(Component parent) {
			this.parent = parent;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			try {
				// The file is fetched first, so with no file open the user sees that warning even
				// if the number fields are also invalid.
				File f = root.getFile();

				int interval, start, shift, length;
				interval = Integer.parseInt(intervalField.getText());
				// With "Hex" selected, "1F" parses to 31. With "Bin" selected, "1F" throws
				// NumberFormatException, which shows the "Invalid input." dialog. A leading minus
				// sign is accepted by parseInt.
				shift = Integer.parseInt(shiftField.getText(), shiftBase.getBase());
				start = Integer.parseInt(startField.getText(), startBase.getBase());
				// Values beyond int range, such as hex 80000000, throw NumberFormatException
				// rather than wrapping.
				length = Integer.parseInt(lengthField.getText(), lengthBase.getBase());

				// The parsed parameters are echoed to standard output before the call, even if the
				// dump then fails.
				System.out.println("Dumping [interval=" + interval + ", shift="
						+ shift + ", start=" + start + ", length="
						+ length + "]");
				Dumper.dump(f, interval, shift, start, length);
			} catch (NoFileOpenedException ex) {
				JOptionPane.showMessageDialog(parent, "No file opened.", "", JOptionPane.WARNING_MESSAGE);
			} catch (NumberFormatException ex) {
				JOptionPane.showMessageDialog(parent, "Invalid input.", "", JOptionPane.WARNING_MESSAGE);
			} catch (IOException ex) {
				JOptionPane.showMessageDialog(parent, "I/O error.", "", JOptionPane.ERROR_MESSAGE);
			}
		}

		private Component parent;
	}

	public DumpPanel(JHexToolFrame parent) {
		this.setLayout(new BorderLayout());

		this.root = parent;

		centerPanel.setBorder(BorderFactory.createTitledBorder("Dumper Options"));

		GridBagConstraints gbc = new GridBagConstraints();
		centerPanel.setLayout(new GridBagLayout());

		// Each row is built by resetting gridx to 0 and advancing gridy, giving label, text field
		// and, for every row except the first, a radix chooser in the third column. The WEST
		// anchor is set once and carries over because the same constraints object is reused for
		// every cell.
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		centerPanel.add(intervalLabel, gbc);
		gbc.gridx++;
		centerPanel.add(intervalField, gbc);

		gbc.gridx = 0;
		gbc.gridy++;
		centerPanel.add(shiftLabel, gbc);
		gbc.gridx++;
		centerPanel.add(shiftField, gbc);
		gbc.gridx++;
		centerPanel.add(shiftBase, gbc);

		gbc.gridx = 0;
		gbc.gridy++;
		centerPanel.add(startLabel, gbc);
		gbc.gridx++;
		centerPanel.add(startField, gbc);
		gbc.gridx++;
		centerPanel.add(startBase, gbc);

		gbc.gridx = 0;
		gbc.gridy++;
		centerPanel.add(lengthLabel, gbc);
		gbc.gridx++;
		centerPanel.add(lengthField, gbc);
		gbc.gridx++;
		centerPanel.add(lengthBase, gbc);

		intervalField.setToolTipText("Number of Bytes to display per line");
		shiftField.setToolTipText("Number that is distracted from the printed offset");
		startField.setToolTipText("Offset in file where to start dumping");
		lengthField.setToolTipText("Number of Bytes to dump, 0 = until EOF is reached");


		// This panel is passed as the parent for the action's message dialogs.
		processButton.addActionListener(new DumpAction(this));
		this.add(centerPanel, BorderLayout.CENTER);
		this.add(processButton, BorderLayout.SOUTH);
	}

	protected final JPanel centerPanel = new JPanel();
	protected final JLabel intervalLabel = new JLabel("Bytes per line ");
	protected final JTextField intervalField = new JTextField("16", 2);
	protected final JLabel shiftLabel = new JLabel("Offset shift");
	protected final JBaseComboBox shiftBase = new JBaseComboBox();
	protected final JTextField shiftField = new JTextField("0", 8);
	protected final JLabel startLabel = new JLabel("Start Index");
	protected final JBaseComboBox startBase = new JBaseComboBox();
	protected final JTextField startField = new JTextField("0", 8);
	protected final JLabel lengthLabel = new JLabel("Dump Length");
	protected final JBaseComboBox lengthBase = new JBaseComboBox();
	protected final JTextField lengthField = new JTextField("0", 8);
	private final Object[] sizes = { "Byte", "KiB", "MiB", "GiB" };
	protected final JComboBox dumpBox = new JComboBox(sizes);
	protected final JButton processButton = new JButton("Dump");
	/**
	 * The owning frame, queried through getFile on every click, so a file opened after this panel
	 * was built is still used.
	 */
	protected final JHexToolFrame root;
}
