/*
 * Number token for text the lexer accepts as a double but not as an int; compile appends one
 * StaticPushData cell at here and advances here by one, while execute runs that push immediately.
 */
package dalsarex.forth.compiler;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.Memory;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.StaticPushData;

public class DoubleToken implements Token {

    private double _i;

    public DoubleToken(String i) {
        _i = Double.parseDouble(i);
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
