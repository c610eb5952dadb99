\ Words shared by the files after this one.
: dictionary vmstatus " getCurrentDictionary" 0 jinvoken ;
: current dictionary " getActiveVocabulary" 0 jinvoken ;
\ hasNext gives a Boolean: its text compared with "true" gives 0 while elements remain.
: .iterator begin dup " hasNext" 0 jinvoken (.) " true" swap " compareTo" 1 jinvoken if leave then dup " next" 0 jinvoken . 32 >charstring . repeat drop ;
