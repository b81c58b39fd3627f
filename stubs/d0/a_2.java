/* Stand-in for an obfuscated Glide interface (a resource transcoder); only what ResponseHandler's merged role uses. */
package d0;

import r.m_2;
import t.j0_2;

public interface a_2 {
    j0_2 g(j0_2 data, m_2 options);
}
