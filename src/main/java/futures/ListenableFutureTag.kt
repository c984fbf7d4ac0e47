package futures

/** Tags a future made from a coroutine job until the job is attached. */
class ListenableFutureTag
