#!/usr/bin/env bash
# Builds with the newest JDK (23 or newer) under /usr/lib/jvm, after putting libwebp 1.6 from
# Debian's unstable suite into target/libwebp, and passes its arguments on to Maven.
# "./build.sh java ARGS" runs java instead, on the built classes and that libwebp.
# The machine's own apt setup and installed libwebp stay as they are.
set -euo pipefail
root=$(cd "$(dirname "$0")" && pwd)

best=0
for release in /usr/lib/jvm/*/release; do
	major=$(sed -n 's/^JAVA_VERSION="\([0-9]*\).*/\1/p' "$release")
	if [ "${major:-0}" -gt "$best" ]; then
		best=$major
		JAVA_HOME=$(dirname "$release")
	fi
done
if [ "$best" -lt 23 ]; then
	echo "build.sh: no JDK 23 or newer under /usr/lib/jvm" >&2
	exit 1
fi
export JAVA_HOME

lib=$root/target/libwebp
if [ ! -e "$lib/libwebpmux.so.3" ]; then
	work=$(mktemp -d)
	trap 'rm -rf "$work"' EXIT
	# The machine's own Debian mirror, with the suite changed to unstable.
	mirror=$(cat /etc/apt/sources.list.d/*.sources /etc/apt/sources.list 2>/dev/null \
		| sed -n -e 's/^URIs: *//p' -e 's/^deb \(\[[^]]*\] \)\{0,1\}\([^ ]*\) .*/\2/p' \
		| tr ' ' '\n' | grep -v security | head -n 1) || true
	echo "deb $mirror unstable main" > "$work/sources.list"
	mkdir -p "$work/lists/partial" "$work/cache/archives/partial"
	apt=(-o Dir::Etc::SourceList="$work/sources.list" -o Dir::Etc::SourceParts=/dev/null
		-o Dir::State::Lists="$work/lists" -o Dir::Cache="$work/cache" -o APT::Sandbox::User=root)
	apt-get "${apt[@]}" -qq update
	(cd "$work" && apt-get "${apt[@]}" -qq download libwebp7 libwebpdemux2 libwebpmux3 libsharpyuv0)
	for deb in "$work"/*.deb; do
		dpkg -x "$deb" "$work/root"
	done
	mkdir -p "$lib"
	cp -P "$work"/root/usr/lib/*/lib*.so.* "$lib"/
	rm -rf "$work"
fi

if [ "${1:-}" = java ]; then
	shift
	exec "$JAVA_HOME/bin/java" --enable-native-access=ALL-UNNAMED -Dlibwebp.path="$lib" -cp "$root/target/classes" "$@"
fi
cd "$root"
exec mvn "$@"
