/*
 * Number token for text Integer.parseInt accepts; compiling stores one StaticPushData cell at here
 * and advances here, while executing pushes the value at once. Values beyond int range become a
 * DoubleToken instead.
 */
package dalsarex.forth.compiler;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.Memory;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.StaticPushData;

public class IntToken implements Token {

    private int _i;

    public IntToken(String i) {
        _i = Integer.parseInt(i);
    }

    public void compile(VmStatus vm) {
        Memory currentMemory = vm.getCurrentMemory();
        int here = vm.getHere();
        currentMemory.store(here, new StaticPushData(_i));
        vm.setHere(vm.getHere() + 1);
    }

    public void execute(VmStatus vm) throws ForthException {
        new StaticPushData(_i).execute(vm);
    }
}
