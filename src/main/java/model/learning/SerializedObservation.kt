package model.learning

fun SerializedObservation.mapToObservation(): Observation {
    // Arguments are positional: keep Observation's parameter order, since same-typed fields could
    // swap silently.
    return Observation(
        id,
        title,
        desc,
        learningOutcomes,
        children,
        comments,
        observationDate,
        observationTime,
        status,
        media,
        contributors,
        futurePlanning,
        feelings,
        relatedAssets,
        serviceFkey
    )
}
