/*
 * Pops right, then left, and pushes the flag -1 when left is below right, else 0, so 3 5 yields -1
 * and 5 5 yields 0.
 */
package dalsarex.forth.vm.primitives.math;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Lesser extends AbstractPrimitive {

	@Override
	public void execute(final VmStatus is) throws ForthException {
		final Integer right = (Integer)is.getDataStack().pop();
		final Integer left = (Integer)is.getDataStack().pop();
		is.getDataStack().push( left < right ? -1 : 0 );
		
	}
	
	@Override
	public String getName() {
		return "<";
	}

}
