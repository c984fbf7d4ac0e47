package functions

/** A one-argument action that the kind-dispatching callbacks implement. */
interface ActionFunction : (Any?) -> Any?
