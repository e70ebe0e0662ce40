package view.autofill

/**
 * Receives the autofill work of one view; AutofillSession is the one kind there is.
 */
internal interface AutofillListener
