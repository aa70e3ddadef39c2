package model.learning

/**
 * Learning stories and tables are read in the shape of a Story.
 */
typealias LearningDocument = Story
