/*
 * Token for a dictionary word, looked up by name at the moment it is compiled or executed; unknown
 * names throw UnknownWordException.
 */
package dalsarex.forth.compiler;

import dalsarex.forth.ForthException;
import dalsarex.forth.UnknownWordException;
import dalsarex.forth.vm.ForthVm;
import dalsarex.forth.vm.Memory;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.StaticCall;
import dalsarex.forth.vm.primitives.StaticJump;
import dalsarex.forth.vm.primitives.StaticPushRet;

public class WordToken implements Token {

    private String _w;

    public WordToken(String w) {
        _w = w;
    }

    public void compile(VmStatus vm) throws ForthException {
        if (vm.getCurrentDictionary().hasWord(_w)) {
            int xt = vm.getCurrentDictionary().getExecutionToken(_w);
            boolean immediate = vm.getCurrentDictionary().isImmediate(_w);

            // Immediate words run now, even while compiling, exactly as in execute, instead of
            // being compiled as a call.
            if (immediate) {
                int previous = vm.getHere();
                new StaticPushRet(-1).execute(vm);
                new StaticJump(xt).execute(vm);
                ForthVm fvm = new ForthVm(vm);
                // A nested ForthVm steps from the word's execution token until the program counter
                // equals -1, the value pushed as the return target, so the loop ends when control
                // returns to it.
                while (vm.getProgramCounter() != -1) {
                    fvm.executeOneStep();
                }
                vm.setProgramCounter(previous);
            } else {
                // Non-immediate words compile to a single StaticCall cell holding the token found
                // now, and here advances by one.
                Memory m = vm.getCurrentMemory();
                m.store(vm.getHere(), new StaticCall(xt));
                vm.setHere(vm.getHere() + 1);
            }
        } else {
            throw new UnknownWordException(_w);
        }
    }

    public void execute(VmStatus vm) throws ForthException {
        if (vm.getCurrentDictionary().hasWord(_w)) {
            int xt = vm.getCurrentDictionary().getExecutionToken(_w);
            int previous = vm.getHere();
            new StaticPushRet(-1).execute(vm);
            new StaticJump(xt).execute(vm);
            ForthVm fvm = new ForthVm(vm);
            while (vm.getProgramCounter() != -1) {
                fvm.executeOneStep();
            }
            vm.setProgramCounter(previous);
        } else {
            throw new UnknownWordException(_w);
        }
    }
}
