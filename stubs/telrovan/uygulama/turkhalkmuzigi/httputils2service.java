// Stand-in for B4A's HttpUtils2 service module (written for this project): the modules only declare
// a field of this type and never call it.
package telrovan.uygulama.turkhalkmuzigi;

public class httputils2service {
}
