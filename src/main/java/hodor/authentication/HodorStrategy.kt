package hodor.authentication

enum class HodorStrategy(val strategyName: String) {
    Parent("Parent"),
    Xplorer("Xplorer"),
    Educator("Educator"),
    SuperAdmin("SuperAdmin"),
    DiscoverGuardian("Discover/Guardian"),
    QKGuardian("QK/Guardian");

    /**
     * String interpolation yields strategyName, e.g. "Discover/Guardian", not the enum name.
     */
    override fun toString() = strategyName

    companion object {
        /**
         * Matches on strategyName rather than the enum name, and returns null when nothing
         * matches.
         */
        fun getStrategyByName(strategyName: String) = values().firstOrNull { it.strategyName == strategyName }

        const val QK = "QK"
        const val DISCOVER = "Discover"
        const val RALVINIA = "Ralvinia"
        const val GUARDIAN = "Guardian"

        /**
         * Some of our JWT Subject don't fullfill the pattern {strategy_name}/{username}
         * They have a specific naming convention, this function extracts the strategy embedded in the subject of said JWTs
         */
        fun getStrategyFromJWTSubject(subject: String): HodorStrategy? =
            subject.split("/").let { parts ->
                parts.firstOrNull()?.split(":")?.firstOrNull()
                    ?.let { prefix ->
                        when (prefix) {
                            // "Discover/Guardian/x" gives DiscoverGuardian. Any other second
                            // segment gives null here, then falls back to looking up "Discover".
                            DISCOVER -> if (parts.size > 1 && parts[1] == GUARDIAN) DiscoverGuardian else null
                            QK -> if (parts.size > 1 && parts[1] == GUARDIAN) QKGuardian else null
                            // "Ralvinia:abc/Parent" gives Parent, since anything after ':' in the
                            // first segment is ignored.
                            RALVINIA -> if (parts.size > 1) getStrategyByName(parts[1]) else null
                            else -> null
                        }
                    } ?: parts.firstOrNull()?.let { getStrategyByName(it) }
            }
    }
}
