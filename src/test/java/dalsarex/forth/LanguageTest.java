/*
 * Runs Forth source through a shared BootVmStatus and LeoForth pair and checks the printed text,
 * the data stack or the exception thrown. Each test gets a fresh instance, but within a test every
 * call to run keeps the dictionary, vocabularies, compile mode and stack contents from earlier
 * calls. Later lines therefore build on earlier ones, and some tests clear the stack or reset
 * compile mode between calls. A few tests drive the lexer, the sample driver and the Jump
 * primitive directly instead.
 */
package dalsarex.forth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.time.Duration;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import dalsarex.forth.boot.BootVmStatus;
import dalsarex.forth.compiler.DoubleToken;
import dalsarex.forth.compiler.IntToken;
import dalsarex.forth.compiler.LexicalAnalyzer;
import dalsarex.forth.compiler.WordToken;
import dalsarex.forth.vm.ReaderAdaptor;
import dalsarex.forth.vm.primitives.sys.Jump;

/**
 * The language as the console runs it: one BootVmStatus and one LeoForth, each line read through a
 * ReaderAdaptor, and what is printed collected.
 */
public class LanguageTest {

    private final BootVmStatus vm = new BootVmStatus();
    private final LeoForth lf = new LeoForth(vm);
    private final StringBuilder out = new StringBuilder();

    {
        // The instance initializer runs after the field initializers, so vm already exists when
        // its output is sent into out.
        vm.setForthOutputStream(o -> out.append(o));
    }

    /** Runs the code and returns what it printed. */
    private String run(String code) throws ForthException {
        // Only the output buffer is reset, so the return value holds just this call's printing;
        // the stack and the definitions carry over.
        out.setLength(0);
        vm.setInputStream(new ReaderAdaptor(new StringReader(code)));
        lf.run();
        return out.toString();
    }

    /**
     * Arrays.asList's equals accepts any List in the same order, so the expected values are listed
     * bottom first. Integer and Double must match exactly: 3 differs from 3.0.
     */
    private void assertStack(Object... expected) {
        assertEquals(Arrays.asList(expected), vm.getDataStack());
    }

    @Test
    public void sampleDriverPrintsItsDump() throws Exception {
        // System.out is swapped for a buffer and restored in finally, so later tests print
        // normally even if main throws.
        PrintStream stdout = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            dalsarex.forth.test.Test.main(new String[0]);
        } finally {
            System.setOut(stdout);
        }
        String dump = bytes.toString();
        // The slice runs from the vocabulary header to the PC line, so the ciclo check cannot
        // match text elsewhere in the dump.
        String vocabularies = dump.substring(dump.indexOf("Vocabulary dump:"), dump.indexOf("PC: "));
        assertTrue(vocabularies.contains("\nciclo ("), dump);
        assertTrue(dump.contains("Here: "));
    }

    @Test
    public void lexerTellsIntsDoublesAndWords() throws Exception {
        LexicalAnalyzer la = new LexicalAnalyzer();
        // Five reads return non-null, so "a\tb" is one WordToken: the tab does not split words.
        // 3000000000 is beyond int range and comes back as a DoubleToken.
        la.setInputStream(new ReaderAdaptor(new StringReader("12 3000000000 1.5 abc a\tb")));
        assertInstanceOf(IntToken.class, la.read());
        assertInstanceOf(DoubleToken.class, la.read());
        assertInstanceOf(DoubleToken.class, la.read());
        assertInstanceOf(WordToken.class, la.read());
        assertInstanceOf(WordToken.class, la.read());
        assertNull(la.read());
        assertThrows(UnknownWordException.class, () -> run("a\tb"));
    }

    @Test
    public void integerWords() throws Exception {
        // Traced: 7 2 / gives 3 and -7 2 mod gives -1, as with Java's int division and remainder.
        // Truth is -1 and falsity 0, and or and not yield these flags: 0 2 or gives -1 and 3 not
        // gives 0.
        run("1 2 + 10 3 - 6 7 * 7 2 / -7 2 mod 5 3 > 5 3 < -1 0 and 0 2 or 0 not 3 not 3000000000");
        assertStack(3, 7, 42, 3, -1, -1, 0, 0, -1, -1, 0, 3000000000.0);
    }

    @Test
    public void doubleWords() throws Exception {
        // Comparisons push the integer flags -1, -1, 0. dtruncate and dround push ints: -2.7
        // becomes -2 and 2.5 becomes 3. i>d turns 2 into 2.0.
        run("1.5 2.5 d+ 5.0 2.0 d- 1.5 2.0 d* 7.0 2.0 d/ 7.0 2.0 dmod 2.0 2.0 d= 3.0 2.0 d> 3.0 2.0 d< "
            + "0.0 dcos 0.0 dsin 0.0 fsin 0.0 dtan 0.0 dexp -2.7 dtruncate 2.5 dround 2 i>d");
        assertStack(4.0, 3.0, 3.0, 3.5, 1.0, -1, -1, 0, 1.0, 0.0, 0.0, 0.0, 1.0, -2, 3, 2.0);
    }

    @Test
    public void dataStackWords() throws Exception {
        // rot brings the third item to the top: 1 2 3 becomes 2 3 1. .s prints bottom first and
        // leaves the stack alone.
        assertEquals("2 3 1 ", run("1 2 3 rot .s"));
        // Starting from 2 3 1: swap gives 2 1 3, drop gives 2 1, dup gives 2 1 1, and length
        // pushes the depth 3, which . prints.
        assertEquals("3", run("swap drop dup length ."));
        assertStack(2, 1, 1);
    }

    @Test
    public void definitionsAndUnknownWords() throws Exception {
        assertEquals("9", run(": sq dup * ; 3 sq ."));
        // now is immediate, so it prints 42 while later is being compiled.
        assertEquals("42", run(":i now 42 . ; : later now ;"));
        // Running later prints nothing, because now ran at compile time and was not compiled into
        // later.
        assertEquals("", run("later"));
        assertThrows(UnknownWordException.class, () -> run("nosuch"));
        assertThrows(UnknownWordException.class, () -> run(": bad nosuch ;"));
    }

    @Test
    public void controlFlowPatchesItsJumps() throws Exception {
        assertEquals("12", run(": s if 1 else 2 then . ; -1 s 0 s"));
        // With no else, a false flag skips straight to then, so -1 prints 13 and 0 prints 3.
        assertEquals("133", run(": s2 if 1 . then 3 . ; -1 s2 0 s2"));
        // Counts down from 3, printing 3 2 1. When the value reaches 0, 0 > not is true and leave
        // exits the loop; drop removes the 0.
        assertEquals("321", run(": c begin dup . 1 - dup 0 > not if leave then repeat drop ; 3 c"));
        assertThrows(ForthException.class, () -> run(": z then ;"));
        // Compile mode is switched off so the next line starts from interpreting state, not from
        // inside the aborted definition.
        vm.setCompiling(false);
        assertThrows(ForthException.class, () -> run(": z repeat ;"));
    }

    @Test
    public void doLoopsWithLeave() throws Exception {
        assertEquals("0123456789", run(": ciclo 10 0 do i . loop ; ciclo"));
        // Once i passes 3, leave exits before printing, so only 0 to 3 appear.
        assertEquals("0123", run(": t 10 0 do i 3 > if leave then i . loop ; t"));
        // i is the innermost index, 0 and 1, repeated for each of the three outer passes.
        assertEquals("010101", run(": n 3 0 do 2 0 do i . loop loop ; n"));
    }

    @Test
    public void compilingWordsAreRefusedWhileInterpreting() {
        // The word itself is the failure label, so a word that does not throw is named in the
        // report.
        for (String w : "if else then begin repeat leave do loop >r r> ['] [char] literal postpone does>".split(" ")) {
            assertThrows(ForthException.class, () -> run(w + " dup"), w);
        }
    }

    @Test
    public void memoryAndDefiningWords() throws Exception {
        assertEquals("5", run("here 5 allot here swap - ."));
        assertEquals("42", run("create buf 1 allot 42 buf ! buf @ ."));
        // While konst runs, create makes the new word and stores the value at here. does> makes
        // that word push its address and fetch the value.
        assertEquals("7", run(": konst create here 1 allot ! does> @ ; 7 konst seven seven ."));
        // The old here stays on the stack below 200. The final here! consumes it, restoring the
        // dictionary pointer.
        assertEquals("200", run("here 200 here! here . here!"));
    }

    @Test
    public void doesWithoutCreateIsAnError() {
        ForthException e = assertThrows(ForthException.class, () -> run(": d does> ; d"));
        assertEquals("Cannot find latest create definition", e.getMessage());
    }

    @Test
    public void executionTokensAndCompilingWords() throws Exception {
        // ' pushes dup's token at once. ['] compiles it into x, which pushes it at run time, so 6
        // x execute leaves 6 6.
        run("5 ' dup execute : x ['] dup ; 6 x execute");
        assertStack(5, 5, 6, 6);
        vm.getDataStack().clear();
        // Immediate words compile into the word being defined: mydup compiles dup into y, and
        // forty compiles the literal 42 into w. [char] A becomes 65. compiling pushes 0 while
        // interpreting.
        run(":i mydup ['] dup compile, ; : y mydup ; 4 y :i forty 42 postpone literal ; : w forty ; w "
            + ": ch [char] A ; ch compiling");
        assertStack(4, 4, 42, 65, 0);
        assertEquals("1", run(":i myif postpone if ; : z myif 1 . then ; -1 z 0 z"));
        // cm runs during compilation of q, when compiling pushes -1.
        assertEquals("-1", run(":i cm compiling . ; : q cm ;"));
    }

    @Test
    public void returnStackAndItsUnderflow() throws Exception {
        assertEquals("12", run(": r 1 2 >r . r> . ; r"));
        ForthException e = assertThrows(ForthException.class, () -> run(": u r> r> ; u"));
        assertEquals("Underflow on return stack", e.getMessage());
        // The stack is emptied so that >r has nothing to move.
        vm.getDataStack().clear();
        e = assertThrows(ForthException.class, () -> run(": v >r ; v"));
        assertEquals("Underflow on data stack", e.getMessage());
    }

    @Test
    public void parsingWords() throws Exception {
        // word takes the next token and parse takes text up to the delimiter code on the stack;
        // each result is printed with .
        assertEquals("abcxyz", run("word abc . 41 parse xyz) ."));
    }

    @Test
    public void stringsAndComments() throws Exception {
        assertEquals("hello", run("\" hello\" . \\ . this is skipped"));
        // Inside a definition the comment ends at the newline, so the quoted string is still
        // compiled and printed when h runs.
        assertEquals("hi there", run(": h \\ skipped .\n\" hi there\" . ; h"));
    }

    @Test
    public void javaObjects() throws Exception {
        // jnewn pops an argument count and a class name, then that many arguments, and pushes the
        // new object. dup keeps the builder on the stack for the next line.
        assertEquals("java.lang.StringBuilder",
            run("\" ab\" \" java.lang.StringBuilder\" 1 jnewn dup >classname ."));
        assertEquals("abcd", run("\" cd\" swap \" append\" 1 jinvoken (.) ."));
        // Arguments sit below the target, then the method name and argument count: here charAt(1)
        // on "abc".
        assertEquals("b", run("\" abc\" 1 swap \" charAt\" 1 jinvoken (.) ."));
        assertEquals("5", run("5 \" java.util.concurrent.atomic.AtomicInteger\" 1 jnewn \" get\" 0 jinvoken ."));
        // A void call pushes something null? reports as true (-1), while the integer 0 is not
        // null.
        assertEquals("-10A", run("\" java.util.ArrayList\" 0 jnewn \" clear\" 0 jinvoken dup null? . 0 null? . 65 >charstring ."));
        // The target is whatever the previous line left on top of the stack.
        ForthException e = assertThrows(ForthException.class, () -> run("\" toString\" 0 jinvoken"));
        assertEquals("Can't invoke method on null object", e.getMessage());
        assertEquals("0", run("0 0 \" java.util.ArrayList\" 0 jnewn \" subList\" 2 jinvoken \" size\" 0 jinvoken ."));
        vm.getDataStack().push(new Greeter());
        // Greeter's method is public but its class is private, so reflective access fails with
        // IllegalAccessException as the cause. The timeout stops the test if the call hangs.
        e = assertTimeoutPreemptively(Duration.ofSeconds(5),
            () -> assertThrows(ForthException.class, () -> run("\" hello\" 0 jinvoken")));
        assertInstanceOf(IllegalAccessException.class, e.getCause());
        assertEquals("dalsarex.forth.boot.BootVmStatus", run("vmstatus >classname ."));
    }

    /** Its public method is declared in no public supertype. */
    private static class Greeter {
        public String hello() {
            return "hi";
        }
    }

    @Test
    public void helpAndDoc() throws Exception {
        assertTrue(run("help if").contains("The if control structure"));
        assertTrue(run("help do").startsWith("( limit start -- )"));
        // doc attaches the string to the word named after it, and help prints that text.
        assertEquals("( a -- a a ) Copies the top item", run("\" ( a -- a a ) Copies the top item\" doc dup help dup"));
        ForthException e = assertThrows(ForthException.class, () -> run("help nosuch"));
        assertInstanceOf(UnknownWordException.class, e.getCause());
    }

    @Test
    public void vocabulariesAndSearchOrder() throws Exception {
        // definitions extra makes the new x and w go into extra, so the later w . finds extra's w,
        // which prints 3.
        run(": w 1 ; vocabulary extra definitions extra : x 2 ; : w 3 ;");
        assertEquals("3", run("w ."));
        assertTrue(run("words").matches("(w x|x w) "));
        assertEquals("forth ", run("order"));
        assertTrue(run("vocs").matches("(extra forth|forth extra) "));
        run("definitions forth");
        // Once definitions point back to forth, x is not found.
        assertThrows(UnknownWordException.class, () -> run("x"));
        // also adds extra to the search order, making x visible again while w resolves to 1.
        assertEquals("21", run("also extra x . w ."));
        assertEquals("forth extra ", run("order"));
        run("only");
        assertThrows(UnknownWordException.class, () -> run("x"));
    }

    @Test
    public void cellWithoutPrimitiveIsUnknownExecutable() {
        // 99 is stored as a cell that names no primitive, so executing that address fails.
        assertThrows(UnknownExecutable.class, () -> run("99 here ! here execute"));
    }

    @Test
    public void jumpRefusesNonIntegers() {
        // Jump takes its target from the data stack and puts the rejected value in the message.
        vm.getDataStack().push("x");
        ForthException e = assertThrows(ForthException.class, () -> new Jump().execute(vm));
        assertEquals("Invalid jump location: x", e.getMessage());
    }
}
