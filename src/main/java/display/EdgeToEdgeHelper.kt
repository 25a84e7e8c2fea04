package display

/** Another name the callers use for edge-to-edge: [edge.EdgeToEdgeHelper]. */
typealias EdgeToEdgeHelper = edge.EdgeToEdgeHelper
