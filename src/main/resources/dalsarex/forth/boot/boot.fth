:i \ 10 parse drop ;
\ Words written in Forth on the primitives; the files after this one may use them.

\ A string up to the next quote: pushed, or compiled as a literal inside a definition.
:i " 34 parse compiling if postpone literal then ;

\ Counted loops: do keeps the index and, above it, the limit on the return stack.
:i do postpone >r postpone >r postpone begin ;
\ Each word below first takes its caller's return address off the return stack.
: i r> r> r> dup >r swap >r swap >r ;
\ Adds one to the index and leaves -1 once it reaches the limit.
: (loop) r> r> r> 1 + dup >r swap dup >r < not swap >r ;
:i loop ['] (loop) compile, postpone if postpone leave postpone then postpone repeat postpone r> postpone r> ['] drop compile, ['] drop compile, ;
\ fsin, the sine word under another name.
: fsin dsin ;
