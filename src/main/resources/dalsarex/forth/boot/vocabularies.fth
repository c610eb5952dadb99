\ Vocabularies and the search order.
: (vocabulary) word dup dictionary " ensureVoc" 1 jinvoken drop ;
" ( name -- name ) Internal: reads a name and creates its vocabulary if missing" doc (vocabulary)
: vocabulary (vocabulary) drop ;
" ( name -- ) Creates the named vocabulary" doc vocabulary
: definitions (vocabulary) dictionary " getVoc" 1 jinvoken dictionary " setActiveVocabulary" 1 jinvoken drop ;
" ( name -- ) Makes the named vocabulary the active one: new words go there and it is searched first" doc definitions
: also (vocabulary) dictionary " addSearchVoc" 1 jinvoken drop ;
" ( name -- ) Adds the named vocabulary to the search order" doc also
: only dictionary " resetSearchVocs" 0 jinvoken drop ;
" ( -- ) Resets the search order to forth alone" doc only
: words current " getWords" 0 jinvoken .iterator ;
" ( -- ) Prints the words of the active vocabulary" doc words
: order dictionary " getOrder" 0 jinvoken .iterator ;
" ( -- ) Prints the search order" doc order
: vocs dictionary " getVocs" 0 jinvoken .iterator ;
" ( -- ) Prints the names of all vocabularies" doc vocs
