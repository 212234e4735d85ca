package event

/** Posted on EventBus when a page should refresh its views. */
class UpdateViewEvent
