/*
 * Describes one remote service by UUID and kind, as getServices returns and connectService takes
 * it.
 */
package com.miteto.bluetooth.client

import java.util.UUID

/** A remote service; a classic device only reports its UUIDs, so the rest may stay null. */
data class Service(val uuid: UUID, val type: Type, val characteristics: List<UUID>?, val name: String?) {
    enum class Type { PRIMARY, SECONDARY, UNKNOWN }
}
