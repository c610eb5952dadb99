/*
 * Builds a ready-to-use VM status by first registering the Java primitives and then feeding five
 * bundled Forth sources through one LeoForth interpreter. All loading happens in the constructor,
 * in a fixed order, on the same dictionary and memory, so each source can use the primitives and
 * the words defined by the sources loaded before it. A ForthException in one source is printed,
 * and loading moves on to the next source. Each primitive is laid out in memory as a three-cell
 * stub, so it is reached through an execution token like any compiled word.
 */
package dalsarex.forth.boot;

import java.io.InputStream;

import dalsarex.forth.ForthException;
import dalsarex.forth.LeoForth;
import dalsarex.forth.vm.DefaultVmStatus;
import dalsarex.forth.vm.InputStreamAdaptor;
import dalsarex.forth.vm.Primitive;
import dalsarex.forth.vm.primitives.ReturnPrimitive;
import dalsarex.forth.vm.primitives.cflow.BeginPrim;
import dalsarex.forth.vm.primitives.cflow.ElsePrim;
import dalsarex.forth.vm.primitives.cflow.IfPrim;
import dalsarex.forth.vm.primitives.cflow.LeavePrim;
import dalsarex.forth.vm.primitives.cflow.RepeatPrim;
import dalsarex.forth.vm.primitives.cflow.ThenPrim;
import dalsarex.forth.vm.primitives.datastack.Dot;
import dalsarex.forth.vm.primitives.datastack.DotS;
import dalsarex.forth.vm.primitives.datastack.Drop;
import dalsarex.forth.vm.primitives.datastack.Dup;
import dalsarex.forth.vm.primitives.datastack.Length;
import dalsarex.forth.vm.primitives.datastack.Rot;
import dalsarex.forth.vm.primitives.datastack.Swap;
import dalsarex.forth.vm.primitives.doublemath.DCos;
import dalsarex.forth.vm.primitives.doublemath.DDivide;
import dalsarex.forth.vm.primitives.doublemath.DEqual;
import dalsarex.forth.vm.primitives.doublemath.DExp;
import dalsarex.forth.vm.primitives.doublemath.DGreater;
import dalsarex.forth.vm.primitives.doublemath.DLesser;
import dalsarex.forth.vm.primitives.doublemath.DMinus;
import dalsarex.forth.vm.primitives.doublemath.DMod;
import dalsarex.forth.vm.primitives.doublemath.DMultiply;
import dalsarex.forth.vm.primitives.doublemath.DPlus;
import dalsarex.forth.vm.primitives.doublemath.DRound;
import dalsarex.forth.vm.primitives.doublemath.DSin;
import dalsarex.forth.vm.primitives.doublemath.DTan;
import dalsarex.forth.vm.primitives.doublemath.DTruncate;
import dalsarex.forth.vm.primitives.math.AndPrim;
import dalsarex.forth.vm.primitives.math.Divide;
import dalsarex.forth.vm.primitives.math.Greater;
import dalsarex.forth.vm.primitives.math.IToD;
import dalsarex.forth.vm.primitives.math.Lesser;
import dalsarex.forth.vm.primitives.math.Minus;
import dalsarex.forth.vm.primitives.math.Mod;
import dalsarex.forth.vm.primitives.math.Multiply;
import dalsarex.forth.vm.primitives.math.NotPrim;
import dalsarex.forth.vm.primitives.math.OrPrim;
import dalsarex.forth.vm.primitives.math.Plus;
import dalsarex.forth.vm.primitives.math.ToCharString;
import dalsarex.forth.vm.primitives.memory.Load;
import dalsarex.forth.vm.primitives.memory.Store;
import dalsarex.forth.vm.primitives.obj.JInvokeN;
import dalsarex.forth.vm.primitives.obj.JNewN;
import dalsarex.forth.vm.primitives.obj.NullQuestion;
import dalsarex.forth.vm.primitives.obj.ParenDot;
import dalsarex.forth.vm.primitives.obj.ToClassName;
import dalsarex.forth.vm.primitives.parsing.Parse;
import dalsarex.forth.vm.primitives.parsing.Word;
import dalsarex.forth.vm.primitives.returnstack.FromRet;
import dalsarex.forth.vm.primitives.returnstack.ToRet;
import dalsarex.forth.vm.primitives.sys.Allot;
import dalsarex.forth.vm.primitives.sys.BracketTick;
import dalsarex.forth.vm.primitives.sys.CharPrim;
import dalsarex.forth.vm.primitives.sys.Colon;
import dalsarex.forth.vm.primitives.sys.ColonI;
import dalsarex.forth.vm.primitives.sys.Comment;
import dalsarex.forth.vm.primitives.sys.CompileComma;
import dalsarex.forth.vm.primitives.sys.Compiling;
import dalsarex.forth.vm.primitives.sys.Create;
import dalsarex.forth.vm.primitives.sys.Does;
import dalsarex.forth.vm.primitives.sys.Execute;
import dalsarex.forth.vm.primitives.sys.Here;
import dalsarex.forth.vm.primitives.sys.HereSet;
import dalsarex.forth.vm.primitives.sys.Literal;
import dalsarex.forth.vm.primitives.sys.PostPone;
import dalsarex.forth.vm.primitives.sys.Semicolon;
import dalsarex.forth.vm.primitives.sys.Tick;
import dalsarex.forth.vm.primitives.sys.VmStatusPrim;

public class BootVmStatus extends DefaultVmStatus {

    /**
     * Primitives must be registered before any source runs, because every word in the sources is
     * looked up in the dictionary and unknown names throw UnknownWordException.
     */
    public BootVmStatus() {
        registerPrimitives();

        // The resource is resolved through the class loader from the classpath root and wrapped in
        // an InputStreamAdaptor before it becomes the VM input that run reads from.
        InputStream is = getClass().getClassLoader().getResourceAsStream("dalsarex/forth/boot/boot.fth");
        setInputStream(new InputStreamAdaptor(is));
        // One interpreter is reused for all five sources; run takes the VM input stream again on
        // each call, so replacing the stream with setInputStream before each run is enough to
        // switch files.
        LeoForth lf = new LeoForth(this);
        try {
            lf.run();
        } catch (ForthException fe) {
            fe.printStackTrace();
        }

        is = getClass().getClassLoader().getResourceAsStream("dalsarex/forth/boot/utils.fth");
        setInputStream(new InputStreamAdaptor(is));
        try {
            lf.run();
        } catch (ForthException fe) {
            fe.printStackTrace();
        }

        is = getClass().getClassLoader().getResourceAsStream("dalsarex/forth/boot/docsys.fth");
        setInputStream(new InputStreamAdaptor(is));
        try {
            lf.run();
        } catch (ForthException fe) {
            fe.printStackTrace();
        }

        is = getClass().getClassLoader().getResourceAsStream("dalsarex/forth/boot/documentation.fth");
        setInputStream(new InputStreamAdaptor(is));
        try {
            lf.run();
        } catch (ForthException fe) {
            fe.printStackTrace();
        }

        is = getClass().getClassLoader().getResourceAsStream("dalsarex/forth/boot/vocabularies.fth");
        setInputStream(new InputStreamAdaptor(is));
        try {
            lf.run();
        } catch (ForthException fe) {
            fe.printStackTrace();
        }

        // Clears the input once booting is done, so whoever uses this status next must set its own
        // stream before running an interpreter on it.
        setInputStream(null);
    }

    /**
     * Registration order fixes where each stub sits in memory: 67 primitives at three cells each
     * fill 201 consecutive cells, starting at the initial here.
     */
    private void registerPrimitives() {
        registerPrimitive(new Colon());
        registerPrimitive(new ColonI());
        registerPrimitive(new ToRet());
        registerPrimitive(new FromRet());
        registerPrimitive(new Semicolon());
        registerPrimitive(new Create());
        registerPrimitive(new Does());
        registerPrimitive(new Here());
        registerPrimitive(new HereSet());
        registerPrimitive(new Allot());
        registerPrimitive(new CharPrim());
        registerPrimitive(new BracketTick());
        registerPrimitive(new Tick());
        registerPrimitive(new Execute());
        registerPrimitive(new PostPone());
        registerPrimitive(new CompileComma());
        registerPrimitive(new Literal());
        registerPrimitive(new Compiling());
        registerPrimitive(new VmStatusPrim());
        registerPrimitive(new ToClassName());
        registerPrimitive(new NullQuestion());
        registerPrimitive(new ParenDot());
        registerPrimitive(new JNewN());
        registerPrimitive(new JInvokeN());
        registerPrimitive(new Parse());
        registerPrimitive(new Word());
        registerPrimitive(new Load());
        registerPrimitive(new Store());
        registerPrimitive(new IfPrim());
        registerPrimitive(new ThenPrim());
        registerPrimitive(new ElsePrim());
        registerPrimitive(new BeginPrim());
        registerPrimitive(new RepeatPrim());
        registerPrimitive(new LeavePrim());
        registerPrimitive(new Plus());
        registerPrimitive(new Minus());
        registerPrimitive(new Divide());
        registerPrimitive(new Multiply());
        registerPrimitive(new Mod());
        registerPrimitive(new IToD());
        registerPrimitive(new AndPrim());
        registerPrimitive(new NotPrim());
        registerPrimitive(new OrPrim());
        registerPrimitive(new Greater());
        registerPrimitive(new Lesser());
        registerPrimitive(new ToCharString());
        registerPrimitive(new Length());
        registerPrimitive(new Dup());
        registerPrimitive(new Rot());
        registerPrimitive(new Swap());
        registerPrimitive(new Drop());
        registerPrimitive(new Dot());
        registerPrimitive(new DotS());
        registerPrimitive(new DEqual());
        registerPrimitive(new DPlus());
        registerPrimitive(new DMinus());
        registerPrimitive(new DDivide());
        registerPrimitive(new DMultiply());
        registerPrimitive(new DMod());
        registerPrimitive(new DCos());
        registerPrimitive(new DSin());
        registerPrimitive(new DTan());
        registerPrimitive(new DExp());
        registerPrimitive(new DTruncate());
        registerPrimitive(new DRound());
        registerPrimitive(new DGreater());
        registerPrimitive(new DLesser());
    }

    /**
     * Lays out a primitive as a callable stub at here: a Comment cell naming it, then the
     * primitive itself, then a ReturnPrimitive. It then registers the name in the active
     * vocabulary with here as the execution token, so the token points at the Comment cell rather
     * than at the primitive. For example, with here at 10, cells 10, 11 and 12 are filled, the
     * word's token is 10, and here becomes 13.
     */
    public void registerPrimitive(Primitive p) {
        try {
            getCurrentMemory().store(getHere(), new Comment("Primitive \"" + p.getName() + "\""));
            getCurrentMemory().store(getHere() + 1, p);
            getCurrentMemory().store(getHere() + 2, new ReturnPrimitive());
            // The immediate flag set here is what makes WordToken.compile run the primitive at
            // compile time instead of compiling a call to it.
            getCurrentDictionary().getActiveVocabulary().registerWord(p.getName(), getHere(), p.isImmediate());
            getCurrentDictionary().getActiveVocabulary().setDocumentation(p.getName(), p.getDocumentation());
            // Here advances only after every store and registration has succeeded; if any step
            // throws, the error is printed, here stays unchanged, and the next primitive
            // overwrites the partly written cells.
            setHere(getHere() + 3);
        } catch (ForthException fe) {
            fe.printStackTrace();
        }
    }
}
