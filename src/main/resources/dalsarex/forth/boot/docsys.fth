\ Documentation of the words of the active vocabulary.
: help word current " getDocumentation" 1 jinvoken . ;
: doc word swap current " setDocumentation" 2 jinvoken drop ;
