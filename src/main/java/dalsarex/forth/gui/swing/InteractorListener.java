/*
 * Callback interface with a single no-argument method for an Enter key press.
 */
package dalsarex.forth.gui.swing;

public interface InteractorListener {
	public void enterPressed();
}
