/*
 * Offers a drop-down of four radix labels and maps the selected label to the radix number that
 * Integer.parseInt accepts, starting with "Hex" selected.
 */
package org.zennorix.jhextool.gui;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class JBaseComboBox extends JComboBox {

	/**
	 * Field initializers run before this body, so the model already holds the four labels when it
	 * is installed, and index 0 makes hex the default.
	 */
	public JBaseComboBox() {
		setModel(baseComboBoxModel);
		setSelectedIndex(0);
	}
	
	public int getBase() {
		// Any label other than "Dec", "Oct" or "Bin" falls through to 16, which here can only be
		// "Hex".
		if (this.getSelectedItem().equals("Dec"))
			return 10;
		else if (this.getSelectedItem().equals("Oct"))
			return 8;
		else if (this.getSelectedItem().equals("Bin"))
			return 2;
		return 16;
	}

	private Object[] items = { "Hex", "Dec", "Oct", "Bin" };
	private ComboBoxModel baseComboBoxModel = new DefaultComboBoxModel(items);
}
