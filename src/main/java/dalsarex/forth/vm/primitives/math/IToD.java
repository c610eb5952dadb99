/*
 * Pops an Integer and pushes the equal Double, so 7 becomes 7.0; a non-Integer on top fails the
 * cast with ClassCastException.
 */
package dalsarex.forth.vm.primitives.math;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class IToD extends AbstractPrimitive {

	@Override
	public void execute(final VmStatus is) throws ForthException {
		final Integer value = (Integer)is.getDataStack().pop();
		final Double result = new Double( value.intValue() );
		is.getDataStack().push( result );		
	}
	
	@Override
	public String getName() {
		return "i>d";
	}

}
