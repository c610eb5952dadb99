/*
 * Expects the value below the address: pops the address first, then the value, hands both to the
 * current memory's store and pushes nothing back.
 */
package dalsarex.forth.vm.primitives.memory;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Store extends AbstractPrimitive {

	@Override
	public void execute(final VmStatus is) throws ForthException {
		final Integer address = (Integer)is.getDataStack().pop();
		final Object value = is.getDataStack().pop();
		is.getCurrentMemory().store( address, value );
	}

	@Override
	public String getName() {
		return "!";
	}
	
}
