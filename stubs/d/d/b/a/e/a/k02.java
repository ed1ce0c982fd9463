// Stand-in for a shrunk value class of the ad library's internals, which no registry serves under
// this name. No member of it is called.
package d.d.b.a.e.a;

public class k02 {
}
