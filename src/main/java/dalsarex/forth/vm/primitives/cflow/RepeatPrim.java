/*
 * Compile-time word that closes a begin/repeat loop. It walks the control stack down to the
 * nearest begin marker, patching every leave cell it finds above it, and then compiles a backward
 * jump to the loop start. Entries that belong to other structures, such as pending if markers, are
 * set aside and restored afterward. Example: with begin at 5, leave at 8 and repeat reached with
 * here at 12, cell 8 becomes Jump 13, cell 12 becomes Jump 5, and here ends at 13.
 */
package dalsarex.forth.vm.primitives.cflow;

import java.util.Stack;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.StackMarker;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.StaticJump;

public class RepeatPrim extends AbstractPrimitive {
    @Override
    public void execute(VmStatus is) throws ForthException {
        if (!is.isCompiling()) {
            throw new ForthException("\"repeat\" is valid only in compiler mode");
        }

        // This stays -1 only if the walk empties the control stack without meeting a begin marker.
        int beginAddr=-1;
        Stack<Object> unHandled=new Stack<Object>();
        
        // Markers are popped innermost first until the matching "begin" ends the loop. Every
        // "leave" met on the way is patched; other entries are restored afterward.
        while (!is.getControlStack().isEmpty()) {
            Object o=is.getControlStack().pop();
            boolean handled=false;
            if (o instanceof StackMarker) {
                StackMarker sm=(StackMarker)o;
                if (sm.getMarkerType().equals("leave")) {
                    // leave jumps just past the backward jump compiled below
                    is.getCurrentMemory().store(sm.getAddress(), new StaticJump(is.getHere()+1));
                    handled=true;
                } else
                    if (sm.getMarkerType().equals("begin")) {
                    beginAddr=sm.getAddress();
                    handled=true;
                
                    break;            
                }
            }

            if (!handled) {
                unHandled.push(o);
            }
        }
        
        // When this fails, the popped entries are not restored, so the control stack is left
        // empty.
        if (beginAddr==-1) {
            throw new ForthException("Misplaced begin/repeat");
        }
        
        // The backward jump takes the cell at here, which is why each leave targets here+1.
        is.getCurrentMemory().store(is.getHere(), new StaticJump(beginAddr));
        is.setHere(is.getHere()+1);        

        // Popping unHandled undoes the reversal from the walk, so the set-aside entries return in
        // their original order.
        while (!unHandled.isEmpty()) {
            is.getControlStack().push(unHandled.pop());
        }
    }
    @Override
    public String getName() {
        return "repeat";
    }
    
    @Override
    public boolean isImmediate() {
        return true;
    }
    
    @Override
    public String getDocumentation() {
        return "This is the end of the \"begin\"--\"repeat\" control structure";
    }
}
