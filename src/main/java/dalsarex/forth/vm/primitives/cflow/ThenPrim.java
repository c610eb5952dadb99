/*
 * Compile-time word that closes an if structure. It finds the nearest if marker on the control
 * stack, taking note of an else marker seen on the way, and patches the placeholder cells those
 * words reserved. It compiles nothing new and leaves here unchanged. Entries that belong to other
 * structures, such as leave markers, are restored so an enclosing loop still finds them.
 */
package dalsarex.forth.vm.primitives.cflow;

import java.util.Stack;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.StackMarker;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.StaticJump;
import dalsarex.forth.vm.primitives.StaticJumpZero;

public class ThenPrim extends AbstractPrimitive {
    @Override
    public void execute(VmStatus is) throws ForthException {
        if (!is.isCompiling()) {
            throw new ForthException("\"then\" is valid only in compiler mode");
        }

        // Each stays -1 unless its marker is popped; the if marker is required and the else marker
        // is optional.
        int elseAddr=-1;
        int ifAddr=-1;
        Stack<Object> unHandled=new Stack<Object>();
        
        while (!is.getControlStack().isEmpty()) {
            Object o=is.getControlStack().pop();
            boolean handled=false;
            if (o instanceof StackMarker) {
                StackMarker sm=(StackMarker)o;
                if (sm.getMarkerType().equals("else")) {
                    elseAddr=sm.getAddress();
                    handled=true;                    
                } else
                if (sm.getMarkerType().equals("if")) {
                    ifAddr=sm.getAddress();
                    handled=true;
                
                    break;            
                }
            }
            
            if (!handled) {
                unHandled.push(o);
            }
        }
        
        if (ifAddr==-1) {
            throw new ForthException("Misplaced if/then/else");
        }
        
        if (elseAddr==-1) {
            // With no else, a false flag jumps to here, the first cell after the if body; for
            // example, if at 10 and then reached with here at 20 stores JumpZero 20 in cell 10.
            is.getCurrentMemory().store(ifAddr, new StaticJumpZero(is.getHere()));
        } else {
            // With else at 15 and here at 20, cell 10 gets JumpZero 16, past the else cell, and
            // cell 15 gets Jump 20, so the true branch skips the else body.
            is.getCurrentMemory().store(ifAddr, new StaticJumpZero(elseAddr+1));
            is.getCurrentMemory().store(elseAddr, new StaticJump(is.getHere()));
        }
            
        // Entries return in their original order, so markers from enclosing structures are left as
        // they were.
        while (!unHandled.empty()) {
            is.getControlStack().push(unHandled.pop());
        }
    }
    @Override
    public String getName() {
        return "then";
    }
    
    @Override
    public boolean isImmediate() {
        return true;
    }
    
    @Override
    public String getDocumentation() {
        return "immediate\n"+
            "The \"then\" brench for the \"if\" control structure. Please see \"if\" and \"else\"";
    }
}
