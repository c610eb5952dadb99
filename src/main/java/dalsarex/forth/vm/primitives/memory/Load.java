/*
 * Pops an Integer address and pushes the object that the current memory's get returns for it, the
 * reading counterpart of the store word.
 */
package dalsarex.forth.vm.primitives.memory;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Load extends AbstractPrimitive {

	@Override
	public void execute(VmStatus is) throws ForthException {
		final Integer address = (Integer)is.getDataStack().pop();
		is.getDataStack().push( is.getCurrentMemory().get(address) );
	}

	@Override
	public String getName() {
		return "@";
	}

}
