/*
 * Drives the Swing IDE through its real components. Each test builds an AnsweringGui wired to a
 * ForthGuiController on the event-dispatch thread. It then clicks menu items by their text, types
 * into the console field or the active editor, and reads back titles, tab counts, transcript text
 * and styles. All component access goes through onEdt, so Swing is touched only on that thread and
 * results and failures come back to the test thread. Components are found by walking the container
 * tree by type and taking the first match. Modal dialogs are answered from fields the test sets
 * beforehand, and @TempDir gives each test an empty directory.
 */
package dalsarex.forth.gui.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalsarex.forth.gui.ForthGuiController;

/**
 * The IDE's jobs through the real window and its controller, built as main builds them, under a
 * display. Only the modal dialogs are answered by the subclass below.
 */
public class IdeTest {

    /** Answers the file choosers and confirm dialogs instead of a user. */
    static class AnsweringGui extends SwingForthGui {
        /**
         * A null answer stands for a cancelled chooser.
         */
        String openAnswer, saveAnswer;
        boolean confirmAnswer;
        /**
         * Counts every confirmation request, whatever the answer.
         */
        int confirms;

        @Override
        public String showOpenFileDialog() { return openAnswer; }

        @Override
        public String showSaveFileDialog(String defaultName) { return saveAnswer; }

        @Override
        public boolean showConfirmDialog(String msg) {
            confirms++;
            return confirmAnswer;
        }
    }

    @TempDir
    Path dir;
    private AnsweringGui gui;

    @BeforeEach
    public void open() throws Exception {
        gui = onEdt(() -> {
            AnsweringGui g = new AnsweringGui();
            // The controller is not kept; constructing it with the gui is all the wiring the tests
            // use.
            new ForthGuiController(g);
            g.setVisible(true);
            return g;
        });
    }

    @AfterEach
    public void close() throws Exception {
        // The window is disposed on the EDT after each test, so the next test starts with a window
        // of its own.
        onEdt(() -> { gui.dispose(); return null; });
    }

    /**
     * invokeAndWait blocks until the task has run. get then returns the result or rethrows the
     * callable's failure wrapped in an ExecutionException, so assertion errors reach the test. It
     * must not be called from the EDT itself.
     */
    private static <T> T onEdt(Callable<T> c) throws Exception {
        FutureTask<T> task = new FutureTask<T>(c);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    /**
     * Pre-order, depth-first, with c itself included, so get(0) is the first match in tree order.
     */
    private static <T extends Component> List<T> find(Component c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(c)) {
            found.add(type.cast(c));
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                found.addAll(find(child, type));
            }
        }
        return found;
    }

    /**
     * Searches only the direct components of each top-level menu and clicks the first item whose
     * text matches.
     */
    private static void click(SwingForthGui g, String menuItem) throws Exception {
        onEdt(() -> {
            for (int m = 0; m < g.getJMenuBar().getMenuCount(); m++) {
                for (Component item : g.getJMenuBar().getMenu(m).getMenuComponents()) {
                    if (item instanceof JMenuItem && menuItem.equals(((JMenuItem) item).getText())) {
                        ((JMenuItem) item).doClick();
                        return null;
                    }
                }
            }
            // No item matched; the error reaches the caller through the FutureTask.
            throw new AssertionError("no menu item " + menuItem);
        });
    }

    /** Types a line into the console and presses Enter; returns the whole transcript. */
    private static String enter(SwingForthGui g, String line) throws Exception {
        return onEdt(() -> {
            JTextField field = find(g, JTextField.class).get(0);
            field.setText(line);
            // postActionEvent calls the field's action listeners directly, so the transcript
            // already holds the result when it is read.
            field.postActionEvent();
            return transcript(g).getText();
        });
    }

    private static JTextPane transcript(SwingForthGui g) {
        return find(g, JTextPane.class).get(0);
    }

    private JTabbedPane tabs() {
        return find(gui, JTabbedPane.class).get(0);
    }

    private ForthSyntaxPane editor() {
        // Looks only inside the selected tab.
        return find(tabs().getSelectedComponent(), ForthSyntaxPane.class).get(0);
    }

    private String title() throws Exception {
        return onEdt(() -> tabs().getTitleAt(tabs().getSelectedIndex()));
    }

    private void type(String text) throws Exception {
        onEdt(() -> {
            // Inserts at the end through the document, as typing would, so document listeners see
            // it as an edit.
            editor().getDocument().insertString(editor().getDocument().getLength(), text, null);
            return null;
        });
    }

    @Test
    public void mainOpensTheWindowAndItsConsoleRuns() throws Exception {
        SwingForthGui.main(new String[0]);
        SwingForthGui started = onEdt(() -> {
            for (Frame f : Frame.getFrames()) {
                // Skips the fixture's own window, so only the frame opened by main matches.
                if (f instanceof SwingForthGui && !(f instanceof AnsweringGui) && f.isVisible()) {
                    return (SwingForthGui) f;
                }
            }
            return null;
        });
        assertNotNull(started);
        try {
            assertEquals("LeoForth", started.getTitle());
            assertEquals("<noname>", find(started, JTabbedPane.class).get(0).getTitleAt(0));
            // The transcript echoes the line, then the output, then " ok".
            assertTrue(enter(started, "1 2 + .").endsWith("1 2 + . 3 ok\n"));
        } finally {
            onEdt(() -> { started.dispose(); return null; });
        }
    }

    @Test
    public void consoleRunsLinesIgnoresBlanksAndShowsErrorsInRed() throws Exception {
        assertEquals("1 2 + . 3 ok\n", enter(gui, "1 2 + ."));
        // A blank line is echoed but not run: no "ok" follows it.
        assertEquals("1 2 + . 3 ok\n   ", enter(gui, "   "));
        String text = enter(gui, "nosuch");
        assertTrue(text.endsWith("nosuch dalsarex.forth.UnknownWordException: Unknown word: nosuch ok\n"), text);
        StyledDocument doc = transcript(gui).getStyledDocument();
        // Reads the colour at the start of the error text and at the final ok.
        Color error = StyleConstants.getForeground(doc.getCharacterElement(text.indexOf("dalsarex")).getAttributes());
        Color ok = StyleConstants.getForeground(doc.getCharacterElement(text.lastIndexOf("ok")).getAttributes());
        assertEquals(Color.red, error);
        assertEquals(Color.black, ok);
    }

    @Test
    public void clearEmptiesTheTranscript() throws Exception {
        enter(gui, "1 .");
        onEdt(() -> {
            // The first button inside the SwingInteractor is the one that clears the transcript.
            find(find(gui, SwingInteractor.class).get(0), JButton.class).get(0).doClick();
            return null;
        });
        assertEquals("", onEdt(() -> transcript(gui).getText()));
    }

    @Test
    public void compileRunsTheActiveTabInTheConsolesVm() throws Exception {
        type(": sq dup * ; 3 sq .");
        click(gui, "Compile");
        // The definition compiled from the editor stays in the console's VM: 9 comes from the
        // compile run and 16 from the console line.
        assertTrue(enter(gui, "4 sq .").endsWith(" 9 ok\n4 sq . 16 ok\n"));
    }

    @Test
    public void newAddsANonameTab() throws Exception {
        click(gui, "New");
        assertEquals(2, (int) onEdt(() -> tabs().getTabCount()));
        assertEquals(1, (int) onEdt(() -> tabs().getSelectedIndex()));
        assertEquals("<noname>", title());
    }

    @Test
    public void openReusesTheEmptyNonameTab() throws Exception {
        // The first Open reuses the single empty noname tab. Opening again adds a tab, and a null
        // answer adds none.
        File a = Files.write(dir.resolve("a.fth"), "1 2 + .".getBytes(StandardCharsets.UTF_8)).toFile();
        gui.openAnswer = a.getPath();
        click(gui, "Open");
        assertEquals(1, (int) onEdt(() -> tabs().getTabCount()));
        assertEquals("a.fth", title());
        assertEquals("1 2 + .", onEdt(() -> editor().getText()));
        click(gui, "Open");
        assertEquals(2, (int) onEdt(() -> tabs().getTabCount()));
        gui.openAnswer = null;
        click(gui, "Open");
        assertEquals(2, (int) onEdt(() -> tabs().getTabCount()));
    }

    @Test
    public void anOpenedFilesCommentIsBlueAndBoldAndItsTabUnmodified() throws Exception {
        String code = ": sq dup * ; ";
        gui.openAnswer = Files.write(dir.resolve("sq.fth"), (code + "\\ squares\n1").getBytes(StandardCharsets.UTF_8)).toString();
        click(gui, "Open");
        StyledDocument doc = onEdt(() -> (StyledDocument) editor().getDocument());
        // code has 13 characters, so offset 16 falls inside "\ squares".
        AttributeSet comment = onEdt(() -> doc.getCharacterElement(code.length() + 3).getAttributes());
        assertEquals(Color.BLUE, StyleConstants.getForeground(comment));
        assertTrue(StyleConstants.isBold(comment));
        // Offset 2 lies in the plain word sq. The title has no asterisk, so the styling is not
        // counted as an edit.
        assertEquals(Color.BLACK, StyleConstants.getForeground(onEdt(() -> doc.getCharacterElement(2).getAttributes())));
        assertEquals("sq.fth", title());
    }

    @Test
    public void saveAsksForANameOnceAndCancelSavesNothing() throws Exception {
        type("1 .");
        click(gui, "Save");
        // A null save answer saves nothing: the mark stays and the directory remains empty.
        assertEquals("<noname> *", title());
        assertEquals(0, dir.toFile().list().length);

        Path b = dir.resolve("b.fth");
        gui.saveAnswer = b.toString();
        click(gui, "Save");
        assertEquals("b.fth", title());
        assertEquals("1 .", new String(Files.readAllBytes(b), StandardCharsets.UTF_8));

        type(" 2 .");
        gui.saveAnswer = null;
        // The tab already has a path, so Save writes there without asking; the null answer is
        // never used.
        click(gui, "Save");
        assertEquals("b.fth", title());
        assertEquals("1 . 2 .", new String(Files.readAllBytes(b), StandardCharsets.UTF_8));

        gui.saveAnswer = dir.resolve("c.fth").toString();
        // Save As asks again even though a path exists, and the tab takes the new name.
        click(gui, "Save As");
        assertEquals("c.fth", title());
        assertTrue(Files.exists(dir.resolve("c.fth")));
    }

    @Test
    public void anEditMarksTheTitleOnce() throws Exception {
        // Two edits still give a single " *".
        type("1");
        type("2");
        assertEquals("<noname> *", title());
    }

    @Test
    public void closeAsksOnlyWhenATabIsModified() throws Exception {
        click(gui, "New");
        click(gui, "Close");
        // An unmodified tab closes without asking.
        assertEquals(0, gui.confirms);
        assertEquals(1, (int) onEdt(() -> tabs().getTabCount()));

        click(gui, "New");
        type("1");
        // The confirm answer is false, so the modified tab stays open.
        click(gui, "Close");
        assertEquals(1, gui.confirms);
        assertEquals(2, (int) onEdt(() -> tabs().getTabCount()));
        gui.confirmAnswer = true;
        click(gui, "Close");
        assertEquals(1, (int) onEdt(() -> tabs().getTabCount()));
    }

    @Test
    public void switchMovesTheFocusBetweenEditorAndConsole() throws Exception {
        // The first switch moves focus from the console to the editor, the second moves it back.
        click(gui, "Change Interaction Area");
        assertSame(editor(), focusOwnerOnceSettled(editor()));
        click(gui, "Change Interaction Area");
        JTextField console = find(gui, JTextField.class).get(0);
        assertSame(console, focusOwnerOnceSettled(console));
    }

    /** Focus moves asynchronously: waits up to five seconds for the expected owner. */
    private static Component focusOwnerOnceSettled(Component expected) throws Exception {
        Component owner = null;
        // Polls 50 times at 100 ms. It returns the last owner even when the wait runs out, so
        // assertSame reports what actually has focus.
        for (int i = 0; i < 50 && owner != expected; i++) {
            Thread.sleep(100);
            owner = onEdt(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
        }
        return owner;
    }

    @Test
    public void exitAnsweredNoKeepsTheWindow() throws Exception {
        type("1");
        click(gui, "Exit");
        onEdt(() -> {
            gui.dispatchEvent(new WindowEvent(gui, WindowEvent.WINDOW_CLOSING));
            return null;
        });
        // Exit and the window-closing event each ask once; both answers are no, so the window is
        // still displayable.
        assertEquals(2, gui.confirms);
        assertTrue(onEdt(() -> gui.isDisplayable()));
    }
}
