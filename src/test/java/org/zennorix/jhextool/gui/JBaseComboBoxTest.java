/*
 * Checks that picking each entry of the combo box by index sets its base, in the order 16, 10, 8,
 * 2.
 */
package org.zennorix.jhextool.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class JBaseComboBoxTest {

	@Test
	void baseFollowsSelectedItem() {
		JBaseComboBox box = new JBaseComboBox();
		int[] bases = { 16, 10, 8, 2 };
		for (int i = 0; i < bases.length; i++) {
			box.setSelectedIndex(i);
			assertEquals(bases[i], box.getBase());
		}
	}
}
