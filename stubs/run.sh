#!/usr/bin/env bash
# Starts one stand-in of stubs/ (see README): bash stubs/run.sh MongoServerStub
#                                          or: bash stubs/run.sh AuthServerStub <port> <login> <password>
set -e
cd "$(dirname "$0")/.."
mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/stubs.classpath
exec java -cp "$(cat target/stubs.classpath)" "stubs/$1.java" "${@:2}"
