package main

import "fmt"

import (
	"os"
	str "strings" // alias kept

	_ "embed"
)

func main() {
	fmt.Println(str.ToUpper(os.Args[0]))
}
