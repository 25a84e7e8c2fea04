package app.compat

/** AppCompatActivity under the name the transfer editor uses. */
typealias HostActivity = androidx.appcompat.app.AppCompatActivity
