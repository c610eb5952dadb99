" ( -- ) immediate
Skips the rest of the line" doc \
" ( -- string ) immediate
The text up to the next quote; inside a definition it is compiled as a literal" doc "
" ( limit start -- ) immediate
Starts a counted loop ended by loop; leave leaves it" doc do
" ( -- index ) The index of the innermost do loop" doc i
" ( -- flag ) Internal: adds one to the loop index, -1 when it reaches the limit" doc (loop)
" ( -- ) immediate
Ends a do loop: repeats while the index is below the limit" doc loop
" ( -- dictionary ) The current dictionary" doc dictionary
" ( -- vocabulary ) The active vocabulary, where new words go" doc current
" ( iterator -- ) Prints each element followed by a space" doc .iterator
" ( name -- ) Prints the documentation of the named word" doc help
" ( string name -- ) Sets the documentation of the named word" doc doc
