package d

/** Another name the callers use for edge-to-edge: [edge.EdgeToEdgeHelper]. */
typealias o_2 = edge.EdgeToEdgeHelper
