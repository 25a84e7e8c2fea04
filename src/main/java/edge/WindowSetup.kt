package edge

/** Another name the callers use for edge-to-edge: [edge.EdgeToEdgeHelper]. */
typealias WindowSetup = edge.EdgeToEdgeHelper
